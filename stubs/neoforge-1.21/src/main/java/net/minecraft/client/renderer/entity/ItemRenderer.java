// Stand-in for Minecraft 1.21 ItemRenderer: records what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffer, Level level, int seed) {
        // Keeps only the stack and a copy of the pose matrix; the other arguments are ignored.
        if (!stack.isEmpty()) drawn.add(new Drawn(stack, new Matrix4f(pose.last().pose())));
    }

    public record Drawn(ItemStack stack, Matrix4f pose) {}
}
