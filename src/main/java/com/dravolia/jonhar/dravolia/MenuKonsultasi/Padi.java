/*
 * Holds a name, a code and two string arrays, and lets them travel between Android components
 * inside a Parcel. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them (nama, kode, penyakit, gejala). Adding a field to one side without the
 * other shifts every later read. Getters and setters store and return the array references as
 * given, so outside changes to an array show up in this object.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Padi implements Parcelable {
    String nama;
    String kode;
    String penyakit[];
    String gejala[];

    public Padi() {
    }

    public Padi(String nama, String kode, String[] penyakit, String[] gejala) {
        this.nama = nama;
        this.kode = kode;
        this.penyakit = penyakit;
        this.gejala = gejala;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading each field in the same
     * order it was written.
     */
    protected Padi(Parcel in) {
        nama = in.readString();
        kode = in.readString();
        penyakit = in.createStringArray();
        gejala = in.createStringArray();
    }

    /**
     * Android looks up this static CREATOR field to turn a Parcel back into a Padi, or to make a
     * typed array of them.
     */
    public static final Creator<Padi> CREATOR = new Creator<Padi>() {
        @Override
        public Padi createFromParcel(Parcel in) {
            return new Padi(in);
        }

        @Override
        public Padi[] newArray(int size) {
            return new Padi[size];
        }
    };

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String[] getPenyakit() {
        return penyakit;
    }

    public void setPenyakit(String[] penyakit) {
        this.penyakit = penyakit;
    }

    public String[] getGejala() {
        return gejala;
    }

    public void setGejala(String[] gejala) {
        this.gejala = gejala;
    }

    @Override
    public String toString() {
        // The gejala array is left out of this text, so two objects that differ only in gejala
        // print the same.
        return "Padi{" +
                "nama='" + nama + '\'' +
                ", kode='" + kode + '\'' +
                ", penyakit=" + Arrays.toString(penyakit) +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nama);
        parcel.writeString(kode);
        // The two arrays are written one after the other, so the reader can tell penyakit from
        // gejala only by order.
        parcel.writeStringArray(penyakit);
        parcel.writeStringArray(gejala);
    }
}
