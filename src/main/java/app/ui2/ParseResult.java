package app.ui2;

/** What typed or chosen input reads as: GoodResult with its answer, or BadResult with why not. */
public interface ParseResult {}
