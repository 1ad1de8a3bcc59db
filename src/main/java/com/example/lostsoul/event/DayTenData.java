/*
 * Persists a single flag, triggered: setTriggered also marks the data dirty so the change gets
 * saved, m_7176_ writes the flag under "triggered", and load rebuilds it, reading false when the
 * key is absent.
 */
package com.example.lostsoul.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DayTenData extends SavedData {
    private boolean triggered = false;

    public boolean isTriggered() { return triggered; }
    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
        this.m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("triggered", triggered);
        return tag;
    }

    public static DayTenData load(CompoundTag tag) {
        DayTenData data = new DayTenData();
        data.triggered = tag.m_128471_("triggered");
        return data;
    }
}
