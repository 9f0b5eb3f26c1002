/*
 * Two calls back to the game: a bare signal, and a result with data.
 */
package com.unity.intergration;

/**
 * Callback that the game side hands in. Nothing in this project implements it; the game does.
 */
public interface IntergrationInterface
{
    void Callback();

    void Callback(boolean success, String data);
}
