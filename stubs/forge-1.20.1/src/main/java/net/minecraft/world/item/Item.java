// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Item (plain, not the game).
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    private final int maxStackSize, maxDamage;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;

    public Item(Properties p) {
        maxStackSize = p.maxStackSize;
        maxDamage = p.maxDamage;
        craftingRemainingItem = p.craftingRemainingItem;
        foodProperties = p.foodProperties;
    }

    @Override
    public Item m_5456_() { return this; }

    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public Item m_41469_() { return craftingRemainingItem; }
    public boolean m_41472_() { return foodProperties != null; }
    public FoodProperties m_41473_() { return foodProperties; }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return m_41473_(); }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.getFoodProperties(player) == null) return InteractionResultHolder.m_19098_(stack);
        // Always asks canEat(false); the game passes the food's canAlwaysEat, so such food is
        // refused here when the player is full.
        if (!player.m_36391_(false)) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    public int m_8105_(ItemStack stack) {
        // Any food takes 32 ticks; the game gives fast food 16.
        return stack.getFoodProperties(null) == null ? 0 : 32;
    }

    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    public SoundEvent m_6023_() { return SoundEvents.f_11912_; }
    public SoundEvent m_6061_() { return SoundEvents.f_11911_; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }
    public int m_142158_(ItemStack stack) { return Math.round(13.0F - stack.m_41773_() * 13.0F / maxDamage); }

    public int m_142159_(ItemStack stack) {
        float h = Math.max(0.0F, (maxDamage - (float) stack.m_41773_()) / maxDamage) / 3.0F * 6.0F;
        int i = (int) h % 6;
        float f = h - (int) h;
        float r = i == 0 ? 1 : i == 1 ? 1 - f : 0, g = i == 0 ? f : 1, b = i == 2 ? f : 0;
        return (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item craftingRemainingItem;
        FoodProperties foodProperties;

        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }

        public Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int durability) { return maxDamage == 0 ? m_41503_(durability) : this; }

        public Properties m_41503_(int durability) {
            maxDamage = durability;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41495_(Item remainder) { craftingRemainingItem = remainder; return this; }

        /**
         * The rarity is dropped; the game's Properties keeps it as the item's rarity.
         */
        public Properties m_41497_(Rarity rarity) { return this; }
    }
}
