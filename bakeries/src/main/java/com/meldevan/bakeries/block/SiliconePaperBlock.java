/*
 * A thin sheet with a horizontal facing that is converted into a cake block when a cake item is
 * used on it. A cut cake base replaces it with the cake roll processing block, facing the same
 * way. An ingredient that CakePartMeasurer reports with type "bakeries:cake_base" replaces it with
 * a custom cake block and adds that part to its block entity. Each conversion consumes one held
 * item through ItemUtils.shrink, and other items go to the parent interaction.
 */
package com.meldevan.bakeries.block;

import com.meldevan.bakeries.block.cake.CakeRollProcessingBlock;
import com.meldevan.bakeries.block.custom_cake.CakePartData;
import com.meldevan.bakeries.block.custom_cake.CustomCakeBlock;
import com.meldevan.bakeries.block.custom_cake.CustomCakeBlockEntity;
import com.meldevan.bakeries.init.BakeriesBlocks;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.ItemUtils;
import com.meldevan.bakeries.util.measurer.CakePartMeasurer;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SiliconePaperBlock extends HorizontalDirectionalBlock {
    /**
     * The outline spans 1 to 15 on both horizontal axes and 0 to 1 vertically, a thin sheet inset
     * at each edge.
     */
    private static final VoxelShape BOX = Block.m_49796_(1,0,1,15,1,15);

    public SiliconePaperBlock(Properties pProperties) {
        super(pProperties);
        // Defaults to facing NORTH until placement sets the facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return BOX;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack hand = pPlayer.m_21120_(pHand);
        if(hand.m_150930_(BakeriesItems.CUT_CAKE_BASE.get())){
            // The facing is carried over so the replacement block keeps the sheet's orientation.
            Direction facing = pState.m_61143_(f_54117_);
            pLevel.m_7731_(pPos,BakeriesBlocks.CAKE_ROLL_PROCESSING.get().m_49966_().m_61124_(CakeRollProcessingBlock.FACING,facing),3);
            // One item is consumed only after the block has been swapped.
            ItemUtils.shrink(hand,1,pPlayer);
            return InteractionResult.SUCCESS;
        }
        Optional<CakePartData> optional = CakePartMeasurer.isIngredient(hand);
        if (optional.isPresent()) {
            CakePartData cakePartData = optional.get();
            // Only the cake base part type starts a custom cake; other ingredients go to the
            // parent handling and nothing is consumed.
            if(!"bakeries:cake_base".equals(cakePartData.getType())) return super.m_6227_(pState,pLevel,pPos,pPlayer,pHand,pHit);
            Direction direction = pState.m_61143_(f_54117_);
            pLevel.m_7731_(pPos, BakeriesBlocks.CUSTOM_CAKE.get().m_49966_().m_61124_(CustomCakeBlock.f_54117_, direction), 3);
            // The block entity is read after the state change so that it belongs to the new custom
            // cake block. If it is not a CustomCakeBlockEntity, no part is added, although the
            // item is still consumed.
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof CustomCakeBlockEntity customCakeEntity) {
                customCakeEntity.addCakePart(cakePartData);
            }
            ItemUtils.shrink(hand,1,pPlayer);
            return InteractionResult.SUCCESS;
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The facing comes from the placement context, so each placed sheet is oriented by how it
        // was placed.
        return this.m_49966_().m_61124_(f_54117_, pContext.m_8125_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING is the only property registered, matching the default state set in the
        // constructor.
        pBuilder.m_61104_( f_54117_);
    }
}
