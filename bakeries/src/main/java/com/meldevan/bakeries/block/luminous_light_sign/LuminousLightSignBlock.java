/*
 * A wall-style sign block whose text and color are kept in a LuminousLightSignBlockEntity created
 * for each placed block. Its box is a thin bar lying across the facing axis, and its second shape
 * query returns an empty shape. Using a name tag copies the tag's name into the entity; on the
 * client that name is first cut to a measured length. Using a dye sets the entity's color and
 * consumes one dye, and any other item, or a missing entity, goes to the parent's handling.
 */
package com.meldevan.bakeries.block.luminous_light_sign;

import com.meldevan.bakeries.BakeriesMod;
import com.meldevan.bakeries.block.HorizontalConnectBlock;
import com.meldevan.bakeries.util.ItemUtils;
import com.meldevan.bakeries.util.measurer.ClientUtilsMeasurer;
import com.meldevan.bakeries.util.measurer.IUtilsMeasurer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.NameTagItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class LuminousLightSignBlock extends HorizontalConnectBlock implements EntityBlock {

    public LuminousLightSignBlock() {
        // Block properties are copied from a vanilla block through m_60926_ rather than built
        // here.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Boxes are in sixteenths of a block: NORTH gives x 0..16, y 10..14, z 6..10, a bar four
        // pixels thick centered in z. EAST and WEST swap the x and z ranges. SOUTH and default
        // give the same box as NORTH.
        return switch (state.m_61143_(f_54117_)) {
            case NORTH -> m_49796_(0, 10, 6, 16, 14, 10);
            case SOUTH -> m_49796_(0, 10, 6, 16, 14, 10);
            case WEST -> m_49796_(6, 10, 0, 10, 14, 16);
            case EAST -> m_49796_(6, 10, 0, 10, 14, 16);
            default -> m_49796_(0, 10, 6, 16, 14, 10);
        };
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Both item branches need the entity at this position to be a
        // LuminousLightSignBlockEntity; if it is not, control reaches the super call at the end.
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        ItemStack manipulateItem = pPlayer.m_21120_(pHand);
        if (manipulateItem.m_41720_() instanceof NameTagItem){
            if (blockEntity instanceof LuminousLightSignBlockEntity sign){
                Component customName = manipulateItem.m_41786_();
                IUtilsMeasurer utilsMeasurer = BakeriesMod.utilsMeasurer;
                // Only the client measurer can tell how much of the name fits on the sign
                if (utilsMeasurer instanceof ClientUtilsMeasurer clientUtilsMeasurer){
                    // The measurer returns a character count for the name, given the limit 45, and
                    // that count bounds the string handed to setText.
                    int length = clientUtilsMeasurer.getLength(customName.getString(), 45);
                    sign.setText(customName.m_130668_(length));
                    return InteractionResult.SUCCESS;
                }
                // A dedicated server has no font to measure with, so it keeps the whole name.
                sign.setText(customName.getString());
                return InteractionResult.SUCCESS;
            }
        }
        else if (manipulateItem.m_41720_() instanceof DyeItem dyeItem){
            if (blockEntity instanceof LuminousLightSignBlockEntity sign){
                // The dye's color is read as an int and stored on the entity, which pushes the
                // change through its own update().
                sign.setColor(dyeItem.m_41089_().m_41071_());
                // One dye is used up per use, while the name tag branch above leaves the tag in
                // the hand.
                ItemUtils.shrink(manipulateItem, 1, pPlayer);
                return InteractionResult.SUCCESS;
            }
        }
        // Any other item falls through to the default handling.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {return true;}

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        // Returns 0 for every state and position.
        return 0;
    }

    @Override
    public boolean m_6104_(BlockState pState, BlockState pAdjacentBlockState, Direction pSide) {
        // A neighbor of this same block returns true whatever the side, so two signs placed side
        // by side behave as one run; any other neighbor defers to the parent.
        if (pAdjacentBlockState.m_60713_(this)){
            return true;
        }
        return super.m_6104_(pState, pAdjacentBlockState, pSide);
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Unlike the box from the first shape method, this query gets an empty shape for every
        // state.
        return Shapes.m_83040_();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed sign gets its own fresh entity, starting with null text and color 0.
        return new LuminousLightSignBlockEntity(pPos, pState);
    }
}
