// Stand-in for Circle-Progress-View (not served by any registry): states reported while the value animates.
package at.grabner.circleprogress;

public enum AnimationState {
    IDLE, SPINNING, END_SPINNING, END_SPINNING_START_ANIMATING, ANIMATING, START_ANIMATING_AFTER_SPINNING
}
