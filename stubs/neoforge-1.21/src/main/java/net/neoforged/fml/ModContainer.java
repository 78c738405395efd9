// Stand-in for NeoForge 1.21 ModContainer.
package net.neoforged.fml;

public class ModContainer {}
