// Stand-in host API (see README).
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Keeps no normal matrix, unlike the real stack's entries.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Matrix4f()); }

    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }
    public void m_85849_() { stack.pop(); }
    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }
    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }
    public Matrix4f matrix() { return stack.peek(); }
}
