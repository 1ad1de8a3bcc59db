// Stand-in host API (see README).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.explosionResistance = block.properties.explosionResistance;
            p.hasCollision = block.properties.hasCollision;
            return p;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            // Stored as given, whereas Minecraft clamps a negative explosion resistance to zero.
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0.0F); }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }
    }

    public float destroyTime() { return properties.destroyTime; }
    public boolean hasCollision() { return properties.hasCollision; }
}
