// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.VoxelShape (plain, not the game).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

// A shape is the list of its boxes (block-local, 0..1).
public class VoxelShape {
    public final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }

    public boolean isEmpty() { return boxes.isEmpty(); }

    /**
     * Empty shapes throw IndexOutOfBounds here, and UnsupportedOperationException in the game.
     */
    public AABB bounds() {
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = new AABB(Math.min(b.minX, o.minX), Math.min(b.minY, o.minY), Math.min(b.minZ, o.minZ),
                Math.max(b.maxX, o.maxX), Math.max(b.maxY, o.maxY), Math.max(b.maxZ, o.maxZ));
        return b;
    }

    // Whether one box fills the whole block.
    public boolean full() {
        return boxes.stream().anyMatch(b -> b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1);
    }
}
