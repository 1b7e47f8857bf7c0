package io.rong.imlib;

/**
 * Outcome of creating a discussion: the new discussion's id.
 */
public abstract class DiscussionCallback extends ObjectResultCallback<String> {
}
