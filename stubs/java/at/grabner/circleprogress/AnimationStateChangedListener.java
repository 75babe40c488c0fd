// Stand-in for Circle-Progress-View (not served by any registry): told when the view's animation state changes.
package at.grabner.circleprogress;

public interface AnimationStateChangedListener {
    void onAnimationStateChanged(AnimationState state);
}
