// Stand-in for Forge's network event context (stubs/).
package net.minecraftforge.network;

public class NetworkEvent {
    /**
     * Lacks Forge's enqueueWork and getSender.
     */
    public static class Context {
        private boolean packetHandled;

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
        public boolean getPacketHandled() { return packetHandled; }
    }
}
