package eb;

/**
 * Marker type with no members of its own.
 */
public interface e_2 extends Ia.a_2.f_2 {}
