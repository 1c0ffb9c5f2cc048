// Stand-in for Minecraft's CompoundTag (stubs/): a map of named values and nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }
    /**
     * Returns the new tag, where Minecraft's put returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putUUID(String key, UUID value) { values.put(key, value.toString()); }

    public Set<String> getAllKeys() { return values.keySet(); }
    public Tag m_128423_(String key) { return (Tag) values.get(key); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public double getDouble(String key) { return values.get(key) instanceof Double d ? d : 0; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    /**
     * A missing key gives null here, where Minecraft's getUUID throws.
     */
    public UUID getUUID(String key) { return values.get(key) instanceof String s ? UUID.fromString(s) : null; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    @Override
    public String toString() { return values.toString(); }
}
