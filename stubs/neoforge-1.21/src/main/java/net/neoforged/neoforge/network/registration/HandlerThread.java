// Stand-in for NeoForge 1.21 HandlerThread.
package net.neoforged.neoforge.network.registration;

public enum HandlerThread { MAIN, NETWORK }
