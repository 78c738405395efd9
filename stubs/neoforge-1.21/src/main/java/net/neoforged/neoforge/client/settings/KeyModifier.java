// Stand-in for NeoForge 1.21 KeyModifier.
package net.neoforged.neoforge.client.settings;

/**
 * No constants, unlike NeoForge's, which include SHIFT and ALT.
 */
public enum KeyModifier {}
