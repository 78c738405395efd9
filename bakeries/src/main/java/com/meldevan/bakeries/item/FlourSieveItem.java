/*
 * An item whose use, once finished and unless f_46443_ is set, looks up a FlourSieveRecipe for the
 * stack m_21205_ returns on the user. On a match it calls m_41774_(1) on that stack and m_41622_
 * on the sieve, then puts the recipe output into the player's inventory. Otherwise it sets a
 * 20-tick m_41524_ on this item and shows one of three tip messages. m_7203_ starts use only when
 * that stack is non-empty, and a static event handler cancels block right-clicks whenever a sieve
 * is in the m_21206_ slot.
 */
package com.meldevan.bakeries.item;

import com.meldevan.bakeries.recipe.flour_sieve.FlourSieveRecipe;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber
public class FlourSieveItem extends Item {
    public FlourSieveItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_12331_;
    };

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_12331_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack sieveStack = pPlayer.m_21120_(pUsedHand);

        // Only the m_21205_ stack is checked here, whichever hand pUsedHand names; when m_41619_
        // reports it empty, use never starts and the sieve comes back through m_19098_.
        if (!pPlayer.m_21205_().m_41619_()) {
            pPlayer.m_6672_(pUsedHand);
            return InteractionResultHolder.m_19096_(sieveStack);
        }
        return InteractionResultHolder.m_19098_(sieveStack);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // With f_46443_ set nothing is consumed or granted and the stack is returned as is.
        if (pLevel.f_46443_) return pStack;
        ItemStack mainHandItem = pLivingEntity.m_21205_();
        // The recipe is looked up at completion against whatever m_21205_ holds then, so a change
        // made after use began decides the outcome.
        Optional<FlourSieveRecipe> recipe = getCurrentRecipe(pLivingEntity, pLevel);
        boolean success = recipe.isPresent();
        // An entity that is not a Player gets neither result nor failure effects, only the stack
        // back.
        if (pLivingEntity instanceof Player player) {
            if (success) {
                mainHandItem.m_41774_(1);
                // The break callback always passes EquipmentSlot.OFFHAND to m_21166_, even if the
                // sieve was used from the other hand.
                pStack.m_41622_(1, pLivingEntity, e -> e.m_21166_(EquipmentSlot.OFFHAND));
                player.m_150109_().m_150079_(recipe.get().m_8043_(null));
            } else {
                player.m_36335_().m_41524_(this, 20);
                // nextInt(0, 3) excludes its upper bound, so the key suffix is 0, 1 or 2, for
                // example player.bakeries.tips.flour_sieve.1.
                player.m_5661_(Component.m_237115_("player.bakeries.tips.flour_sieve." + new Random().nextInt(0, 3)), true);
            }
        }
        return pStack;
    }

    //检测是否存在配方
    public boolean hasRecipe(LivingEntity player, Level pLevel) {
        Optional<FlourSieveRecipe> recipe = getCurrentRecipe(player, pLevel);
        // This is stricter than getCurrentRecipe alone, because the recipe's first ingredient must
        // also test true against the current m_21205_ stack.
        return recipe.isPresent()&&recipe.get().m_7527_().get(0).test(player.m_21205_());
    }

    //获取当前配方
    public Optional<FlourSieveRecipe> getCurrentRecipe(LivingEntity player, Level pLevel) {
        // Only the m_21205_ stack goes into a one-slot SimpleContainer, so matching sees that
        // single item and nothing else.
        return pLevel.m_7465_().m_44015_(FlourSieveRecipe.Type.INSTANCE, new SimpleContainer(player.m_21205_()), pLevel);
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.EAT;
    }

    public int m_8105_(ItemStack pStack) {
        return 16;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("item.bakeries.tips.flour_sieve").m_130940_(ChatFormatting.BLUE));
    }
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        ItemStack offhand = player.m_21206_();

        // The event is cancelled for any FlourSieveItem in the m_21206_ slot, whatever block or
        // hand the click involved.
        if (offhand.m_41720_() instanceof FlourSieveItem) {
            event.setCanceled(true);

        }
    }
}
