// Stand-in for Forge's SimpleChannel (stubs/): keeps its messages, and passes one through as the network would.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final String protocolVersion;
    private final Predicate<String> clientAccepts, serverAccepts;
    private final Map<Integer, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(id, type, encoder, decoder, handler));
    }

    public ResourceLocation getName() { return name; }
    public String getProtocolVersion() { return protocolVersion; }

    /** Host: whether a peer of that version would be let in on both sides. */
    public boolean accepts(String peerVersion) { return clientAccepts.test(peerVersion) && serverAccepts.test(peerVersion); }

    /** Host: writes the message's id, then the message, as the sending side does. */
    public <M> FriendlyByteBuf encode(M message) {
        for (Message<?> registered : messages.values()) {
            if (registered.type() == message.getClass()) {
                FriendlyByteBuf buf = new FriendlyByteBuf();
                buf.writeByte(registered.id());
                write(registered, message, buf);
                return buf;
            }
        }
        throw new IllegalArgumentException("Unregistered message " + message.getClass());
    }

    /** Host: reads the id and the message, then hands it to its handler, as the receiving side does. */
    public NetworkEvent.Context receive(FriendlyByteBuf buf) {
        Message<?> registered = messages.get((int) buf.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context();
        handle(registered, buf, context);
        return context;
    }

    private static <M> void write(Message<M> registered, Object message, FriendlyByteBuf buf) {
        registered.encoder().accept(registered.type().cast(message), buf);
    }

    private static <M> void handle(Message<M> registered, FriendlyByteBuf buf, NetworkEvent.Context context) {
        // Runs the handler on the calling thread; Forge calls it on the network thread.
        registered.handler().accept(registered.decoder().apply(buf), () -> context);
    }
}
