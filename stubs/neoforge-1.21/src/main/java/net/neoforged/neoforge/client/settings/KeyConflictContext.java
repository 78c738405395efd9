// Stand-in for NeoForge 1.21 KeyConflictContext.
package net.neoforged.neoforge.client.settings;

/**
 * No constants, unlike NeoForge's UNIVERSAL, GUI and IN_GAME.
 */
public enum KeyConflictContext {}
