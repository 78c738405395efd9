// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.Cancelable (plain, not Forge).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable {
}
