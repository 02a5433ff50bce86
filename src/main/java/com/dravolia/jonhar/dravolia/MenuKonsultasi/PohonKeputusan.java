/*
 * One node of a tree. Each node carries a symptom text, a symptom code, a disease code and an
 * image reference, and holds its sub-nodes in an ArrayList. Unlike the Parcelable models beside
 * it, it is plain data with no serialization of its own. After the no-argument constructor, child
 * stays null until setChild is called.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import java.util.ArrayList;
import java.util.List;

public class PohonKeputusan {
    String gejala;
    String gejala_kode;
    String penyakit_kode;
    String gambar_gejala;
    /**
     * Sub-nodes of this node. The field may be null as well as empty.
     */
    ArrayList<PohonKeputusan> child;

    public PohonKeputusan(){

    }

    public PohonKeputusan(String gejala, String gejala_kode, String penyakit_kode, String gambar_gejala, ArrayList<PohonKeputusan> child) {
        this.gejala = gejala;
        this.gejala_kode = gejala_kode;
        this.penyakit_kode = penyakit_kode;
        this.child = child;
        this.gambar_gejala = gambar_gejala;
    }

    public String getGejala() {
        return gejala;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }

    public String getGejala_kode() {
        return gejala_kode;
    }

    public void setGejala_kode(String gejala_kode) {
        this.gejala_kode = gejala_kode;
    }

    public String getGambar_gejala() {
        return gambar_gejala;
    }

    public void setGambar_gejala(String gambar_gejala) {
        this.gambar_gejala = gambar_gejala;
    }

    public String getPenyakit_kode() {
        return penyakit_kode;
    }

    public void setPenyakit_kode(String penyakit_kode) {
        this.penyakit_kode = penyakit_kode;
    }

    /**
     * Returns the same ArrayList that is stored, typed as List, so adding to or removing from the
     * result changes this node.
     */
    public List<PohonKeputusan> getChild() {
        return child;
    }

    /**
     * Accepts only an ArrayList, although getChild hands the list back typed as List.
     */
    public void setChild(ArrayList<PohonKeputusan> child) {
        this.child = child;
    }
}
