/*
 * A horizontally facing block whose boolean plate state is toggled by using it with one held item,
 * and that state picks between a full 16-pixel cube and a box one pixel shorter. Placement sets
 * only the facing, and survival depends on the block state at pos.m_7495_().
 */
package com.meldevan.bakeries.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WoodCounterBlock extends HorizontalDirectionalBlock {
    /**
     * False in the default state and after placement, so a new counter starts as the full cube.
     */
    public static final BooleanProperty PLATE = BooleanProperty.m_61465_("plate");

    protected static final VoxelShape SHAPE = Block.m_49796_(0f, 0f, 0f,16f, 16f, 16f);
    /**
     * Same footprint as SHAPE but 15 pixels tall, used while PLATE is true.
     */
    protected static final VoxelShape SHAPE_2 = Block.m_49796_(0f, 0f, 0f,16f, 15f, 16f);

    public WoodCounterBlock(Properties pProperties) {
        super(pProperties);
        // Both properties set here must be registered in m_7926_ or the setters will not accept
        // them.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PLATE, false).m_61124_(f_54117_, Direction.NORTH));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        boolean plate = state.m_61143_(PLATE);
        // Facing is ignored because both boxes cover the whole 16 by 16 footprint.
        if (!plate) return SHAPE;
        else return SHAPE_2;
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        if (stack.m_150930_(Items.f_42399_)) {
            boolean plate = pState.m_61143_(PLATE);
            // Flips the flag from the current state, so uses alternate false, true, false and
            // facing is kept.
            pLevel.m_7731_(pPos, pState.m_61124_(PLATE, !plate), 3);
            return InteractionResult.SUCCESS;
        }
        // Any other held item falls through to the inherited handling.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, PLATE);
    }

    @Override
    public boolean m_7357_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull PathComputationType pType) {
        // False for every path computation type.
        return false;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The default state supplies PLATE false; only the facing is replaced from the placement
        // context.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    @Override
    public boolean m_7278_(@NotNull BlockState pState) {
        return true;
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    @Override
    public void m_5871_(@NotNull ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, @NotNull TooltipFlag pFlag) {
        // Adds the same gray translated line for any stack, even with a null level.
        pTooltip.add(Component.m_237115_("block.bakeries.tips.wood_counter").m_130940_(ChatFormatting.GRAY));
    }
}
