/*
 * Describes one rice disease with a name, description, image reference, code and four string
 * arrays, and can be sent between Android components inside a Parcel. writeToParcel writes the
 * eight fields in a fixed order and the Parcel constructor reads them back in that same order:
 * nama, deskripsi, gejala_kode, gejala, padi, solusi, gambar, kode. The four arrays share one
 * type, so if two of them are swapped on one side only, the read still succeeds but each array
 * lands in the wrong field. Setters and getters keep and hand out the caller's array references.
 */
package com.dravolia.jonhar.dravolia.MenuKonsultasi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PenyakitPadi implements Parcelable {
    String nama;
    String deskripsi;
    String[] gejala_kode;
    String[] gejala;
    String[] padi;
    String[] solusi;
    String gambar;
    String kode;

    public PenyakitPadi(){

    }

    public PenyakitPadi(String nama, String deskripsi, String[] gejala_kode, String[] gejala, String[] padi, String[] solusi, String gambar, String kode) {
        this.nama = nama;
        this.deskripsi = deskripsi;
        this.gejala_kode = gejala_kode;
        this.gejala = gejala;
        this.padi = padi;
        this.solusi = solusi;
        this.gambar = gambar;
        this.kode = kode;
    }

    /**
     * Must mirror writeToParcel exactly: two strings, four string arrays, then two more strings.
     */
    protected PenyakitPadi(Parcel in) {
        nama = in.readString();
        deskripsi = in.readString();
        gejala_kode = in.createStringArray();
        gejala = in.createStringArray();
        padi = in.createStringArray();
        solusi = in.createStringArray();
        gambar = in.readString();
        kode = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to turn a Parcel back into a PenyakitPadi, or to
     * make a typed array of them.
     */
    public static final Creator<PenyakitPadi> CREATOR = new Creator<PenyakitPadi>() {
        @Override
        public PenyakitPadi createFromParcel(Parcel in) {
            return new PenyakitPadi(in);
        }

        @Override
        public PenyakitPadi[] newArray(int size) {
            return new PenyakitPadi[size];
        }
    };

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String[] getGejala_kode() {
        return gejala_kode;
    }

    public void setGejala_kode(String[] gejala_kode) {
        this.gejala_kode = gejala_kode;
    }

    public String[] getGejala() {
        return gejala;
    }

    public void setGejala(String[] gejala) {
        this.gejala = gejala;
    }

    public String[] getPadi() {
        return padi;
    }

    public void setPadi(String[] padi) {
        this.padi = padi;
    }

    public String[] getSolusi() {
        return solusi;
    }

    public void setSolusi(String[] solusi) {
        this.solusi = solusi;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    @Override
    public String toString() {
        // This text leaves out gejala_kode and gambar, and prints kode without quotes, unlike nama
        // and deskripsi.
        return "PenyakitPadi{" +
                "nama='" + nama + '\'' +
                ", deskripsi='" + deskripsi + '\'' +
                ", gejala=" + Arrays.toString(gejala) +
                ", padi=" + Arrays.toString(padi) +
                ", solusi=" + Arrays.toString(solusi) +
                ", kode=" + kode +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order in step with the Parcel constructor; any change here needs the same
        // change there.
        parcel.writeString(nama);
        parcel.writeString(deskripsi);
        parcel.writeStringArray(gejala_kode);
        parcel.writeStringArray(gejala);
        parcel.writeStringArray(padi);
        parcel.writeStringArray(solusi);
        // gambar and kode are written after all four arrays, not next to the other single strings
        // at the top.
        parcel.writeString(gambar);
        parcel.writeString(kode);
    }
}
