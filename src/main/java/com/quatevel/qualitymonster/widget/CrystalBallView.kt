package com.quatevel.qualitymonster.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quatevel.qualitymonster.R
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import kotlin.random.Random

/**
 * The hero "crystal ball": every child view is a round body in a jbox2d world walled by this
 * view's bounds, so the beads fall, roll and bounce. Each child's Body is kept under the tag
 * R.id.ball_body_tag, where forces (the accelerometer) can be applied to it.
 */
class CrystalBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val ballView = BallView(this)

    init {
        setWillNotDraw(false)
    }

    fun getBallView(): BallView = ballView

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ballView.resetWorld(w, h)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        ballView.attachBodies()
        ballView.placeChildren()
    }

    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        if (ballView.enableGravity) {
            ballView.step()
            ballView.placeChildren()
            postInvalidateOnAnimation()
        }
        super.dispatchDraw(canvas)
    }

    /**
     * The physics of one CrystalBallView: 50 px are one metre; gravity points down until the
     * accelerometer pushes the beads.
     */
    class BallView(val viewGroup: ViewGroup) {
        private var world = World(Vec2(0f, 10f))
        private var worldWidth = 0
        private var worldHeight = 0

        /** While true the world steps on every frame; the fragment turns it off when stopped. */
        var enableGravity = false
            set(value) {
                field = value
                if (value) viewGroup.invalidate()
            }

        private fun toMetre(px: Float) = px / PX_PER_METRE
        private fun toPx(m: Float) = m * PX_PER_METRE

        /** A new world with four walls at the view's edges; the children get new bodies. */
        fun resetWorld(width: Int, height: Int) {
            if (width <= 0 || height <= 0) return
            worldWidth = width
            worldHeight = height
            world = World(Vec2(0f, 10f))
            val w = toMetre(width.toFloat())
            val h = toMetre(height.toFloat())
            val thick = toMetre(10f)
            addWall(w / 2, -thick, w / 2, thick)
            addWall(w / 2, h + thick, w / 2, thick)
            addWall(-thick, h / 2, thick, h / 2)
            addWall(w + thick, h / 2, thick, h / 2)
            for (i in 0 until viewGroup.childCount) {
                viewGroup.getChildAt(i).setTag(R.id.ball_body_tag, null)
            }
            attachBodies()
        }

        private fun addWall(x: Float, y: Float, halfW: Float, halfH: Float) {
            val def = BodyDef()
            def.type = BodyType.STATIC
            def.position.set(x, y)
            val shape = PolygonShape()
            shape.setAsBox(halfW, halfH)
            world.createBody(def).createFixture(shape, 0f)
        }

        /** Gives each child without a body a round one, at its laid-out spot (random if none). */
        fun attachBodies() {
            if (worldWidth <= 0) return
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child.getTag(R.id.ball_body_tag) is Body || child.width <= 0) continue
                val radius = child.width / 2f
                val cx = if (child.left > 0) child.left + radius else Random.nextFloat() * (worldWidth - 2 * radius) + radius
                val cy = child.top + radius
                val def = BodyDef()
                def.type = BodyType.DYNAMIC
                def.position.set(toMetre(cx), toMetre(cy))
                val body = world.createBody(def)
                val shape = CircleShape()
                shape.m_radius = toMetre(radius)
                val fixture = FixtureDef()
                fixture.shape = shape
                fixture.density = 1f
                fixture.friction = 0.3f
                fixture.restitution = 0.5f
                body.createFixture(fixture)
                child.setTag(R.id.ball_body_tag, body)
            }
        }

        fun step() {
            world.step(1f / 60f, 8, 3)
        }

        /** Moves every child to its body's place. */
        fun placeChildren() {
            for (i in 0 until viewGroup.childCount) {
                val child: View = viewGroup.getChildAt(i)
                val body = child.getTag(R.id.ball_body_tag) as? Body ?: continue
                child.x = toPx(body.position.x) - child.width / 2f
                child.y = toPx(body.position.y) - child.height / 2f
                child.rotation = Math.toDegrees(body.angle.toDouble()).toFloat()
            }
        }

        /** Throws every bead upward and sideways by a random kick. */
        fun shake() {
            for (i in 0 until viewGroup.childCount) {
                val body = viewGroup.getChildAt(i).getTag(R.id.ball_body_tag) as? Body ?: continue
                val impulse = Vec2((Random.nextFloat() - 0.5f) * 20f, -Random.nextFloat() * 20f)
                body.applyLinearImpulse(impulse, body.worldCenter)
            }
            viewGroup.invalidate()
        }

        companion object {
            private const val PX_PER_METRE = 50f
        }
    }
}
