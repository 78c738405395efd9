/*
 * Held in the main hand with a stack tagged as a knife in the offhand, a MouldBlockItem whose
 * block implements IMouldBlock starts a use in m_7203_ instead of being placed. When m_5922_ then
 * runs, the player gets one mould item and one content item from that block's suppliers. Unless
 * the f_35937_ flag of m_150110_() is set, it also takes one from the stack and calls m_41622_ on
 * the offhand stack. In every other case it falls back to BlockItem's handling.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.api.block.IMouldBlock;
import com.meldevan.bakeries.init.BakeriesItemTag;
import com.meldevan.bakeries.util.ItemUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/*
 * 同时作为模具方块的物品形态，副手持刀右键使用以分离模具与内容物
 */
public class MouldBlockItem extends BlockItem {
    public MouldBlockItem(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 20;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack mainHandItem = player.m_21205_();
        ItemStack offhandItem = player.m_21206_();

        // The check reads the main-hand stack even when usedHand is the offhand, while the result
        // returns the stack from usedHand. If either condition fails, the call falls through to
        // BlockItem's handling at the end.
        if (mainHandItem.m_41720_() instanceof MouldBlockItem mould) {
            if (mould.m_40614_() instanceof IMouldBlock && isKnifeItem(offhandItem)) {
                player.m_6672_(usedHand);
                return new InteractionResultHolder<>(InteractionResult.SUCCESS, player.m_21120_(usedHand));
            }
        }
        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            if (stack.m_41720_() instanceof MouldBlockItem mould) {
                // Both suppliers are resolved on every call, each giving a fresh stack of one that
                // is handed to ItemUtils.givePlayerItem before any stack is shrunk.
                if (mould.m_40614_() instanceof IMouldBlock iMouldBlock) {
                    ItemUtils.givePlayerItem(player,new ItemStack(iMouldBlock.getMouldItem().get()));
                    ItemUtils.givePlayerItem(player,new ItemStack(iMouldBlock.getMouldContentItem().get()));
                    // When f_35937_ is set, the two items are still handed out but neither the
                    // mould stack nor the offhand stack is touched, so the split can repeat.
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                        // The lambda passes OFFHAND to m_21166_, the same slot the knife was read
                        // from in m_7203_ and checked by isKnifeItem.
                        player.m_21206_().m_41622_(1, player, (entity) -> {
                            entity.m_21166_(EquipmentSlot.OFFHAND);});
                    }
                    // This is keyed on this item, not on the mould or content item, and runs
                    // whether or not the flag above is set.
                    player.m_36335_().m_41524_(this, 10);
                    level.m_5594_(null, player.m_20097_(), SoundEvents.f_12025_, SoundSource.PLAYERS, 0.8f, 0.8f);
                }
            }
            // Both branches end in the same super call, and this inner one is also reached when
            // the block is not an IMouldBlock.
            return super.m_5922_(stack, level, livingEntity);
        }
        return super.m_5922_(stack, level, livingEntity);
    }

    /**
     * Returns true if the stack carries either the mod's BREAD_KNIFE tag or the forge:tools/knives
     * tag. The key for the second tag is built anew on each call.
     */
    public boolean isKnifeItem(ItemStack itemStack) {
        return itemStack.m_204117_(BakeriesItemTag.BREAD_KNIFE) || itemStack.m_204117_(ItemTags.create(new ResourceLocation("forge","tools/knives")));
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(Component.m_237115_("item.bakeries.tips.mould").m_130940_(ChatFormatting.BLUE));
    }

}
