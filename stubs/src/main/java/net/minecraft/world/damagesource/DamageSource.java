// Stand-in for Minecraft's DamageSource (stubs/): the entity hitting directly, the one responsible, and its kind.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final String msgId;
    private final Entity directEntity, entity;
    private boolean bypassInvul, magic;

    public DamageSource(String msgId, Entity directEntity, Entity entity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.entity = entity;
    }

    public DamageSource bypassInvul() {
        bypassInvul = true;
        return this;
    }

    public DamageSource setMagic() {
        magic = true;
        return this;
    }

    public boolean isMagic() { return magic; }
    public boolean m_19378_() { return bypassInvul; }
    public Entity m_7639_() { return entity; }
    public Entity m_7640_() { return directEntity; }
}
