/*
 * A usable item that, once m_5922_ runs, takes one from the held stack and gives the player a
 * fresh stack of the supplied finish item. It applies m_41524_ to that finish item rather than to
 * itself. m_7203_ starts the use and reports PASS. The DRINK animation, the value 48 and the SHAKE
 * sound returned by both sound methods shape the use, and the tooltip adds one blue translated
 * line.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.init.BakeriesSounds;
import com.meldevan.bakeries.util.ItemUtils;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShakeItem extends Item {

    /**
     * Kept as a supplier, so the finish item is not looked up until getFinishItem is called.
     */
    public final Supplier<Item> FINISH_ITEM;

    public ShakeItem(Properties pProperties, Supplier<Item> finishItem) {
        super(pProperties);
        FINISH_ITEM = finishItem;
    }

    /**
     * Returns a new stack of count one each time. m_5922_ calls this twice, once for the m_41524_
     * key and once for the stack it gives.
     */
    public ItemStack getFinishItem() {
        return new ItemStack(FINISH_ITEM.get());
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @NotNull
    public SoundEvent m_6061_() {
        return BakeriesSounds.SHAKE.get();
    }

    @NotNull
    public SoundEvent m_6023_() {
        return BakeriesSounds.SHAKE.get();
    }

    @Override
    public int m_8105_(@NotNull ItemStack itemstack) {
        return 48;
    }

    @Override
    @NotNull
    public InteractionResultHolder m_7203_(@NotNull Level world, Player entity, @NotNull InteractionHand hand) {
        entity.m_6672_(hand);
        return new InteractionResultHolder(InteractionResult.PASS, entity.m_21120_(hand));
    }

    @Override
    @NotNull
    public ItemStack m_5922_(ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pLivingEntity) {
        // This shrink runs before the Player check, so a non-player entity loses one from the
        // stack and gets nothing back. Unlike in MouldBlockItem, no flag check spares the stack.
        pStack.m_41774_(1);
        if(pLivingEntity instanceof Player player){
            player.m_36335_().m_41524_(getFinishItem().m_41720_(), 10);
            ItemUtils.givePlayerItem(player, getFinishItem());
        }
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("item.bakeries.tips.shake").m_130940_(ChatFormatting.BLUE));
    }
}
