// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.SubscribeEvent (plain, not Forge).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    /**
     * Forge's annotation also has priority(). Here listeners always run in the order they were
     * added.
     */
    boolean receiveCanceled() default false;
}
