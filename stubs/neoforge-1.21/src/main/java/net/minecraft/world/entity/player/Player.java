// Stand-in for Minecraft 1.21 Player: also holds what Entity and LivingEntity give.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
    private final Level level;
    private final Abilities abilities = new Abilities();
    private ItemStack mainHand = ItemStack.EMPTY;
    private double x, y, z;
    private float yRot, xRot;

    protected Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public Abilities getAbilities() { return abilities; }
    public ItemStack getMainHandItem() { return mainHand; }
    // EquipmentSlot holds the main hand only here
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { mainHand = stack; }
    // no modifiers: the attribute's default value
    public double getAttributeValue(Holder<Attribute> attribute) { return attribute.value().getDefaultValue(); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    // the block interaction range plus distance, from the eyes to the nearest point of the block
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        // Eye height is fixed at 1.62, the standing value, where the game uses the current pose.
        double range = getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE) + distance, dx = gap(x, pos.getX()), dy = gap(y + 1.62, pos.getY()), dz = gap(z, pos.getZ());
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    private static double gap(double at, int min) { return Math.max(Math.max(min - at, at - min - 1), 0); }

    /**
     * partialTick and fluids are ignored here, while the game interpolates the eye position and
     * can stop at fluids.
     */
    public HitResult pick(double range, float partialTick, boolean fluids) {
        double xr = Math.toRadians(xRot), yr = Math.toRadians(-yRot), h = Math.cos(xr) * range;
        Vec3 eye = new Vec3(x, y + 1.62, z);
        return level.clip(eye, new Vec3(eye.x() + Math.sin(yr) * h, eye.y() - Math.sin(xr) * range, eye.z() + Math.cos(yr) * h));
    }
}
