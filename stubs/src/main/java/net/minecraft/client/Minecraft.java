// Stand-in for the Minecraft client (stubs/): its level, and its main thread's task runner.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_ = new ClientLevel();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** The stand-in runs on the client's main thread, so a task runs at once. */
    public void execute(Runnable task) { task.run(); }
}
