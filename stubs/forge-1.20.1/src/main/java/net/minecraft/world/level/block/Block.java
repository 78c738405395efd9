// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Block (plain, not the game).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.loading.DataPackLoader;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private Item item;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    // The item is the registered block item that places this block; air when there is none.
    @Override
    public Item m_5456_() {
        if (item == null)
            for (Item i : BuiltInRegistries.f_257033_)
                if (i instanceof BlockItem b && b.m_40614_() == this) item = i;
        return item == null ? Items.f_41852_ : item;
    }

    /**
     * Unlike the game, which builds loot params from the level, position, tool and block entity,
     * those arguments are ignored and an empty builder is passed.
     */
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return state.m_60734_().m_49635_(state, new LootParams.Builder());
    }

    // Spawns the stack as an item entity at the block's centre (server only).
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Unlike the game, the drop has no random offset and no doTileDrops game rule check.
        if (!level.f_46443_ && !stack.m_41619_())
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    // The items of the loot table data/<ns>/loot_tables/blocks/<path>.json; none without one or with noLootTable.
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        return properties.noLootTable ? List.of()
                : DataPackLoader.BLOCK_LOOT.getOrDefault(BuiltInRegistries.f_256975_.m_7981_(this), s -> List.of()).apply(state);
    }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !newState.m_60713_(this)) level.removeBlockEntity(pos);
    }

    // setPlacedBy: called by BlockItem after placing.
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public boolean m_6724_(BlockState state) { return properties.isRandomlyTicking; }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    // Forge: rotation in the world.
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation rotation) {
        return state.m_60717_(rotation);
    }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

    public boolean m_7278_(BlockState state) { return false; }

    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }

    public boolean m_6104_(BlockState state, BlockState adjacent, Direction direction) { return false; }

    /**
     * Unlike the game, the fluid state is not checked, so only the shape decides.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !m_5940_(state, level, pos, null).full();
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_7420_(state, level, pos) ? 0 : properties.canOcclude ? 15 : 1;
    }

    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5909_(state, level, pos, null).full() ? 0.2F : 1.0F;
    }

    /**
     * Unlike the game, which tests for water at pos, WATER paths always give false.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return type != PathComputationType.WATER && !m_5909_(state, level, pos, null).full();
    }

    // Forge: light given off, from the properties' light level.
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return properties.lightEmission.applyAsInt(state);
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
