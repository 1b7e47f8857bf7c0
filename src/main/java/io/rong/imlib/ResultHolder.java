package io.rong.imlib;

/**
 * The result one step of a call leaves for the later steps (or for a caller waiting on a latch).
 */
class ResultHolder {
    Object value;
}
