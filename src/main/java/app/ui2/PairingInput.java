package app.ui2;

/** Input entered on a screen. */
public interface PairingInput {}
