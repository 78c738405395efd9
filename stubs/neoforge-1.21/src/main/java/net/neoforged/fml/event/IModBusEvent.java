// Stand-in for NeoForge 1.21 IModBusEvent.
package net.neoforged.fml.event;

public interface IModBusEvent {}
