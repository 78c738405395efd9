// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Level (plain, not the game).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

// A level holding block states, block entities and entities; nothing is drawn or played:
// sounds, particles, game events and level events are appended to `recorded`.
public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<String> recorded = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public long gameTime;
    // Weather is what a run sets; biomes are not modelled.
    public boolean raining;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public long m_46467_() { return gameTime; }

    public RecipeManager m_7465_() { return RecipeManager.INSTANCE; }

    // As the game's heightmap: no rain where a solid block or a liquid stands at or above pos in its column.
    public boolean m_46758_(BlockPos pos) {
        return raining && blocks.entrySet().stream().noneMatch(e -> e.getKey().m_123341_() == pos.m_123341_() && e.getKey().m_123343_() == pos.m_123343_()
                && e.getKey().m_123342_() >= pos.m_123342_() && (e.getValue().m_280296_() || e.getValue().m_60734_() instanceof LiquidBlock));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    // As the game's chunk does, a missing block entity of an entity block is made when asked for.
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        BlockState state = m_8055_(pos);
        if (be == null && state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) {
            be.m_142339_(this);
            blockEntities.put(pos, be);
        }
        return be;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    // Flags as the game's: 16 skips neighbour shape updates, 32 drops nothing from neighbours broken by them, 64 moving.
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        Block block = state.m_60734_();
        // Flags 1 and 2 are not read here: no neighbour is told of the change and m_7260_ is never
        // called, unlike the game, which does both.
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, moving);
        else if (old.m_60734_() != block) removeBlockEntity(pos);
        if (!m_8055_(pos).m_60713_(block)) return false;
        if (!f_46443_) block.m_6807_(state, this, pos, old, moving);
        BlockEntity be = state.hasBlockEntity() ? m_7702_(pos) : null;
        if (be != null) be.setBlockState(state);
        if ((flags & 16) == 0) for (Direction d : Direction.values()) {
            BlockPos np = pos.relative(d);
            BlockState ns = m_8055_(np);
            BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), m_8055_(pos), this, np, pos);
            if (updated == ns) continue;
            // The neighbour recursion has no depth limit here, unlike the game's limit of 512.
            if (!updated.m_60795_()) m_7731_(np, updated, flags & ~33);
            else if (!f_46443_) m_46961_(np, (flags & 32) == 0);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // The game also sends the block's state id with event 2001 and emits a block destroy game
        // event; neither happens here.
        recorded.add("levelEvent 2001");
        if (drop && this instanceof ServerLevel server)
            for (ItemStack stack : Block.m_49869_(state, server, pos, blockEntities.get(pos))) Block.m_49840_(this, pos, stack);
        // This always leaves air, where the game leaves the block's own fluid behind.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // Comparators are not modelled: there is no one to tell.
    public void m_46717_(BlockPos pos, Block block) {
    }

    // A server sends the block's change to the players watching it; here that is recorded.
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (!f_46443_) recorded.add("blockUpdate " + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_());
    }

    // Block events are delivered at once, to the block still standing there.
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(block)) block.m_8133_(state, this, pos, id, param);
    }

    // A client plays it only for its own player (null: nobody); a server sends it to the others.
    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!f_46443_ || player != null) recorded.add("sound " + sound);
    }

    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(player, pos, sound, source, 1.0F, 1.0F);
    }

    // Local sounds and particles exist only on a client, game events and fresh entities only on a server, as in the game.
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        if (f_46443_) recorded.add("sound " + sound);
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        if (f_46443_) recorded.add("particle " + particle.writeToString());
    }

    @Override
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        if (!f_46443_) recorded.add("gameEvent " + event.name);
    }

    public boolean m_7967_(Entity entity) { return !f_46443_ && entities.add(entity); }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.m_20191_().intersects(box) && predicate.test(e)) found.add(e);
        return found;
    }

    // One game tick: time advances, block entities run the tickers their blocks give, entities tick.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            if (!be.isRemoved() && state.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, state, be.getType());
                if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
            }
        }
        for (Entity e : new ArrayList<>(entities)) e.m_8119_();
    }

    // A random tick at pos, as a server level gives to randomly ticking blocks.
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (this instanceof ServerLevel server && state.m_60734_().m_6724_(state)) state.m_222972_(server, pos, f_46441_);
    }
}
