/*
 * Runs a toaster block whose block state tracks facing and a three-step work cycle (IDLE, LIT,
 * FINISH), while a ToasterBlockEntity holds the items. Right-clicking with an item looks up a
 * campfire recipe and, only while IDLE, hands a copy of the item to the entity. Right-clicking
 * empty-handed on the server either takes the items back and resets to IDLE (auxiliary key held)
 * or starts cooking by switching IDLE to LIT. Ticking is routed to the entity's client or server
 * tick by side. Breaking the block drops the entity's items, and a comparator reads how many slots
 * are filled.
 */
package com.meldevan.bakeries.block.toaster;

import com.meldevan.bakeries.BakeriesMod;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesSounds;
import com.meldevan.bakeries.util.ItemUtils;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToasterBlock extends BaseEntityBlock {
    //烤箱状态，闲置，工作，完成
    public enum State implements StringRepresentable {
        IDLE("idle"),
        LIT("lit"),
        FINISH("finish");
        private final String name;
        State(String name) {
            this.name = name;
        }
        @Override
        public String m_7912_() {
            return name;
        }
    }
    /**
     * Built from every State constant, so a block state can hold any of the three stages.
     */
    public static EnumProperty<State> STATE = EnumProperty.m_61587_("state",State.class);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Shapes use block pixel units from 0 to 16; X_BOX spans 10 along x and 8 along z, Z_BOX is
     * the same footprint turned 90 degrees, and both are 7 high.
     */
    protected static final VoxelShape BOX;
    protected static final VoxelShape X_BOX;
    protected static final VoxelShape Z_BOX;
    static {
        BOX = Block.m_49796_(1D, 0D, 1D,
                15D, 2D, 15D);
        X_BOX = Block.m_49796_(3D, 0D, 4D,
                13D, 7D, 12D);
        Z_BOX = Block.m_49796_(4D, 0D, 3D,
                12D, 7D, 13D);
    }

    public ToasterBlock(Properties properties) {
        super(properties);
        // A freshly registered toaster defaults to facing north and IDLE, so a new block starts
        // ready to accept items.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(STATE,State.IDLE));
    }

    /**
     *             Z           X
     *     BOX:
     *     Y         Z_BOX
     *
     *     X         X_BOX         Z
     *
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // A toaster facing east or west is on the X axis and gets Z_BOX, which is long along z;
        // north or south gets X_BOX, which is long along x.
        Direction direction = state.m_61143_(FACING);
        // 根据方块朝向返回对应的 VoxelShape
        return direction.m_122434_() == Direction.Axis.X ? Z_BOX : X_BOX;
    }

    /**
     * FACING and STATE must both be registered here, otherwise the m_61124_ calls in the
     * constructor and interaction code would reject the unknown property.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING,STATE);
    }
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if(blockEntity instanceof ToasterBlockEntity toaster){
            //手上有物品
            if (!player.m_21120_(hand).m_41619_()) {
                ItemStack itemInHand = player.m_21120_(hand);
                Optional<CampfireCookingRecipe> campfireRecipe = toaster.getCampfireRecipe(itemInHand);
                // The checks run left to right, so addItem is only attempted when a recipe exists
                // and the toaster is IDLE; the entity gets a copy of the held stack plus a value
                // read from the recipe, and the player's stack is only shrunk if addItem returns
                // true.
                if(campfireRecipe.isPresent() && state.m_61143_(STATE) == State.IDLE && toaster.addItem( itemInHand.m_41777_() ,campfireRecipe.get().m_43753_())){//存入物品，并且成功
                    ItemUtils.shrink(itemInHand, 1, player);
                    //放东西音效
                    playSound(level,pos,SoundEvents.f_12013_);
                    return InteractionResult.SUCCESS;
                }
                // Any held item that fails a check ends here, including a valid ingredient offered
                // while LIT or FINISH, so holding an item never falls through to the empty-hand
                // actions.
                return InteractionResult.FAIL;
            } else {//手上没有物品
                // The client reports success without touching state; the server branch below makes
                // the real changes and syncs them.
                if (level.f_46443_) {//客户端 返回成功
                    return InteractionResult.SUCCESS;
                } else {   //服务端
                    //按下特定按键
                    if(BakeriesMod.onAuxiliaryKey(player)) {
                        toaster.getItem(player);
                        // Flag 3 updates neighbours and sends the change to clients; taking items
                        // back always resets to IDLE, whatever the stage was.
                        level.m_7731_(pos, state.m_61124_(STATE,State.IDLE), 3);
                        //按压声音
                        playSound(level,pos,SoundEvents.f_12016_);
                        return InteractionResult.SUCCESS;
                    }else if(state.m_61143_(STATE) == State.IDLE){
                        // 将工作状态改为正在工作，省略中间的加热状态
                        toaster.changeState(0);
                        //进入lit状态烤牌
                        level.m_7731_(pos, state.m_61124_(STATE,State.LIT), 3);
                        //播放音效
                        playSound(level,pos,BakeriesSounds.TOASTER_IN.get());
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        // Reached when there is no toaster entity at pos, or on the server with an empty hand, no
        // auxiliary key, and a state of LIT or FINISH.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
    /**
     * Sounds play only through a ServerLevel, so client-side calls do nothing; the null player
     * means no nearby player is left out.
     */
    private void playSound(Level level, BlockPos pos, SoundEvent event) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_247517_(null, pos, event, SoundSource.BLOCKS);
        }
    }
    /**
     * Only FACING is set from the placement context; STATE keeps its IDLE default.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        // 根据玩家朝向设置方块朝向
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }
    /**
     * The side of the level picks clientTick or tick; m_152132_ gives a ticker only when the
     * requested type matches TOASTER_ENTITY, and null otherwise.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // 确保 BlockEntityType 是正确的类型
                return level.f_46443_
                ? m_152132_(blockEntityType, BakeriesBlocks.TOASTER_ENTITY.get(),
                        (lvl, blockPos, blockState, blockEntity) -> ToasterBlockEntity.clientTick(lvl, blockPos, blockState, blockEntity))
                : m_152132_(blockEntityType, BakeriesBlocks.TOASTER_ENTITY.get(),
                        (lvl, blockPos, blockState, blockEntity) -> ToasterBlockEntity.tick(lvl, blockPos, blockState, blockEntity));
    }
    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        super.m_214162_(pState, pLevel, pPos, pRandom);

        // Only LIT shows effects; IDLE and FINISH show nothing.
        if (pState.m_61143_(STATE) == State.LIT) {
            // Each random float is in [0, 1), so x and z land 0.4 to 0.6 into the block and y
            // lands 0.45 to 0.75; for example, a roll of 0.5 puts x at pos.x + 0.5.
            double particleX = pPos.m_123341_() + 0.4 + pRandom.m_188501_() * 0.2;
            double particleY = pPos.m_123342_() + 0.45 + pRandom.m_188501_() * 0.3;
            double particleZ = pPos.m_123343_() + 0.4 + pRandom.m_188501_() * 0.2;

            pLevel.m_7106_(ParticleTypes.f_123762_, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);

            //添加烧烤的声音效果
            if (pRandom.m_188500_() < 0.3) {
                pLevel.m_7785_(particleX, particleY, particleZ, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }
        }
    }
    // 处理方块被破坏时的逻辑
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // 如果方块被破坏
        if (!state.m_60734_().equals(newState.m_60734_())) {
            // 获取方块实体
            BlockEntity blockEntity = world.m_7702_(pos);
            // The entity's items are dropped before super runs, while the entity can still be
            // found at pos.
            if (blockEntity instanceof ToasterBlockEntity toasterBlock) {
                toasterBlock.drops();
                // 更新邻近方块的状态
                world.m_46717_(pos, this);
            }
            // 调用父类的方法来处理默认行为
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }
    /**
     * Mirroring turns FACING through the mirror's rotation and leaves STATE unchanged.
     */
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // 根据镜像操作更新方块朝向
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
    /**
     * Rotating changes only FACING; the work stage stays the same.
     */
    @Override
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        // 根据旋转操作更新方块朝向
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
    }
    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new ToasterBlockEntity(pPos, pState);
    }

    /**
     * The comparator output is the number of non-empty slots, not their item counts; two filled
     * slots give 2, and no toaster entity gives 0.
     */
    @Override
    public int m_6782_(BlockState blockState, Level level, BlockPos pos) {
        if(level.m_7702_(pos) instanceof ToasterBlockEntity toasterBlock){
            int size = 0;
            for (int i = 0; i < toasterBlock.getItems().getSlots(); i++){
                if (!toasterBlock.getItems().getStackInSlot(i).m_41619_()) size++;
            }
            return size;
        }
        return 0;
    }
    /**
     * Returning true makes comparators call the method above.
     */
    @Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }
}
