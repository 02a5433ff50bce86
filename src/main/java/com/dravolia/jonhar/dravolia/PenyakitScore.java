/*
 * Groups a code, a numeric score and an array of codes.
 */
package com.dravolia.jonhar.dravolia;

public class PenyakitScore {
    String kodePadi;
    double score;
    String[] kodeGejala;
}
