// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BlockItem (plain, not the game).
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() { return block; }

    @Override
    public String m_5524_() {
        // Built from the block's registry id; the game's BlockItem returns the block's own
        // description id, so a block that overrides it is not followed here.
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { block.m_5871_(stack, level, tooltip, flag); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult r = m_40576_(new BlockPlaceContext(context));
        if (r.m_19077_() || !m_41472_()) return r;
        InteractionResult use = m_7203_(context.m_43725_(), context.m_43723_(), context.m_43724_()).m_19089_();
        return use == InteractionResult.CONSUME ? InteractionResult.CONSUME_PARTIAL : use;
    }

    /** place: the block's placement state where it may stand, the stack's BlockEntityTag merged into the block entity
     * (server side), then setPlacedBy; one item used unless instabuild. The place sound and game event are left out. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Nothing checks that entities stand clear; the game's BlockItem also refuses a state
        // whose collision shape is obstructed.
        if (state == null || !state.m_60710_(level, pos) || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockState placed = level.m_8055_(pos);
        CompoundTag data = stack.m_41737_("BlockEntityTag");
        BlockEntity be = data == null || level.f_46443_ || !placed.m_60713_(block) ? null : level.m_7702_(pos);
        if (be != null) {
            CompoundTag old = be.m_187482_(), merged = old.m_6426_().m_128391_(data);
            if (!merged.equals(old)) {
                be.m_142466_(merged);
                be.m_6596_();
            }
        }
        if (placed.m_60713_(block)) block.m_6402_(level, pos, placed, player, stack);
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
