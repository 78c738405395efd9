// Stand-in for NeoForge 1.21 EventBusSubscriber: the bus follows the events listened to.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {}
