// Stand-in for FML's client setup event (stubs/), fired on the mod bus on a client only.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks FML's enqueueWork.
 */
public class FMLClientSetupEvent extends Event {
}
