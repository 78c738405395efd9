/*
 * A pile of paper cups that can be filled with cake paste all at once. Using a cake paste bucket
 * on a full, unfilled pile sets FILL and gives the player an item in return. Once the pile is
 * filled, any other use is delegated to the parent pile logic. take hands out one cup per call,
 * filled or plain according to FILL, and shrinks the pile until the block is removed.
 */
package com.meldevan.bakeries.block;

import com.meldevan.bakeries.api.block.PileBlock;
import com.meldevan.bakeries.init.BakeriesItems;
import com.meldevan.bakeries.util.ItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class PaperCupBlock extends PileBlock {

    /**
     * Marks whether the cups hold cake paste. It applies to the whole pile, so every cup taken
     * afterwards is a filled cup.
     */
    public static final BooleanProperty FILL = BooleanProperty.m_61465_("fill");

    public PaperCupBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FILL,false));
    }
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // On the client this only reports success; every state change happens on the server
        // branch.
        if (pLevel.f_46443_) {
            return InteractionResult.SUCCESS;
        }else{
            ItemStack hand = pPlayer.m_21120_(pHand);
            int pile = pState.m_61143_(integerProperty);
            if(hand.m_150930_(BakeriesItems.CAKE_PASTE_BUCKET.get())){
                // Filling needs a pile at its maximum that is not yet filled. With a maximum of 4,
                // for example, a pile of 3 leaves the bucket in hand and returns SUCCESS
                // unchanged.
                if (pile == getMaxPile() && !pState.m_61143_(FILL)) {
                    // The bucket is consumed only when this ability flag is unset; the returned
                    // item is given either way.
                    if(!pPlayer.m_150110_().f_35937_) hand.m_41774_(1);
                    ItemUtils.givePlayerItem(pPlayer,new ItemStack(Items.f_42446_));
                    pLevel.m_7731_(pPos,pState.m_61124_(FILL,true),3);
                }
            }else if(pState.m_61143_(FILL)){
                return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult take(BlockState pState,Level pLevel,BlockPos pPos,Player pPlayer) {
        // The item is chosen from the incoming state, before the pile count is lowered.
        ItemStack stack = pState.m_61143_(FILL) ?
                new ItemStack(BakeriesItems.PAPER_CUP_CAKE_PASTE.get()) :
                new ItemStack(BakeriesItems.PAPER_CUP.get());
        int pile = pState.m_61143_(integerProperty);
        // Taking the last cup removes the block; otherwise the count drops by one, for example 3
        // becomes 2.
        if(pile == 1){
            pLevel.m_7471_(pPos,false);
        }else{
            pLevel.m_7731_(pPos,pState.m_61124_(integerProperty,pile-1),3);
        }
        // A fresh single-count stack of the chosen item is given, not the stack built above.
        ItemUtils.givePlayerItem(pPlayer,new ItemStack(stack.m_41720_()));
        pLevel.m_247517_(null,pPos,getTakeSound(),SoundSource.BLOCKS);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the parent's properties and adds FILL, which the constructor's default state
        // depends on.
        super.m_7926_(builder);
        builder.m_61104_(FILL);
    }
}
