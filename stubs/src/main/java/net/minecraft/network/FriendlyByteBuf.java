// Stand-in for Minecraft's FriendlyByteBuf (stubs/): a byte buffer written and then read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public void writeByte(int value) { data.put((byte) value); }

    /**
     * Reading past the written bytes gives zeros here, where Minecraft's buffer throws.
     */
    public byte readByte() { return data.get(readerIndex++); }

    public void writeLong(long value) { data.putLong(value); }

    public long readLong() {
        long value = data.getLong(readerIndex);
        readerIndex += Long.BYTES;
        return value;
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { return new UUID(readLong(), readLong()); }

    public int readableBytes() { return data.position() - readerIndex; }
}
