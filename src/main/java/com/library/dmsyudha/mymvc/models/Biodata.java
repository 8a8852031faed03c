/*
 * Holds one record of twenty-four text fields, each with a plain getter and setter, plus an
 * open-ended map for extra named values. Callers fill a record by calling setters in any order and
 * read it back through the getters. No field depends on another, and nothing is validated,
 * converted or computed. The extra-values map is created with the object and handed directly to
 * anyone who calls getAdditionalProperties.
 */
package com.library.dmsyudha.mymvc.models;

import java.util.HashMap;
import java.util.Map;

public class Biodata {

    /**
     * Every field, including ones that look like dates or numbers such as tglLahir and usia, is
     * stored as the exact String given, and each starts as null until its setter runs.
     */
    private String noReg;
    private String nip;
    private String tmtCpns;
    private String nama;
    private String tempatLahir;
    private String tglLahir;
    private String alamatLengkap;
    private String perkiraanPensiun;
    private String kodeUnitKerja;
    private String jabatan;
    private String jabatanLengkap;
    private String jenisJabatan;
    private String unitKerja;
    private String namaUnitKerjaLengkap;
    private String instansi;
    private String eselon;
    private String golongan;
    private String pangkat;
    private String agama;
    private String kelamin;
    private String jenisPegawai;
    private String usia;
    private String file;
    private String urlPic;
    /**
     * Created eagerly for each instance, so getAdditionalProperties never returns null and
     * setAdditionalProperty needs no null check; HashMap is not synchronized, so concurrent
     * writers need outside locking.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getNoReg() {
        return noReg;
    }

    /**
     * Like every setter here, stores the reference as passed with no trimming, null check or
     * format check, so an empty or null value is accepted and later returned unchanged.
     */
    public void setNoReg(String noReg) {
        this.noReg = noReg;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getTmtCpns() {
        return tmtCpns;
    }

    public void setTmtCpns(String tmtCpns) {
        this.tmtCpns = tmtCpns;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTempatLahir() {
        return tempatLahir;
    }

    public void setTempatLahir(String tempatLahir) {
        this.tempatLahir = tempatLahir;
    }

    public String getTglLahir() {
        return tglLahir;
    }

    public void setTglLahir(String tglLahir) {
        this.tglLahir = tglLahir;
    }

    public String getAlamatLengkap() {
        return alamatLengkap;
    }

    public void setAlamatLengkap(String alamatLengkap) {
        this.alamatLengkap = alamatLengkap;
    }

    public String getPerkiraanPensiun() {
        return perkiraanPensiun;
    }

    public void setPerkiraanPensiun(String perkiraanPensiun) {
        this.perkiraanPensiun = perkiraanPensiun;
    }

    public String getKodeUnitKerja() {
        return kodeUnitKerja;
    }

    public void setKodeUnitKerja(String kodeUnitKerja) {
        this.kodeUnitKerja = kodeUnitKerja;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getJabatanLengkap() {
        return jabatanLengkap;
    }

    public void setJabatanLengkap(String jabatanLengkap) {
        this.jabatanLengkap = jabatanLengkap;
    }

    public String getJenisJabatan() {
        return jenisJabatan;
    }

    public void setJenisJabatan(String jenisJabatan) {
        this.jenisJabatan = jenisJabatan;
    }

    public String getUnitKerja() {
        return unitKerja;
    }

    public void setUnitKerja(String unitKerja) {
        this.unitKerja = unitKerja;
    }

    public String getNamaUnitKerjaLengkap() {
        return namaUnitKerjaLengkap;
    }

    public void setNamaUnitKerjaLengkap(String namaUnitKerjaLengkap) {
        this.namaUnitKerjaLengkap = namaUnitKerjaLengkap;
    }

    public String getInstansi() {
        return instansi;
    }

    public void setInstansi(String instansi) {
        this.instansi = instansi;
    }

    public String getEselon() {
        return eselon;
    }

    public void setEselon(String eselon) {
        this.eselon = eselon;
    }

    public String getGolongan() {
        return golongan;
    }

    public void setGolongan(String golongan) {
        this.golongan = golongan;
    }

    public String getPangkat() {
        return pangkat;
    }

    public void setPangkat(String pangkat) {
        this.pangkat = pangkat;
    }

    public String getAgama() {
        return agama;
    }

    public void setAgama(String agama) {
        this.agama = agama;
    }

    public String getKelamin() {
        return kelamin;
    }

    public void setKelamin(String kelamin) {
        this.kelamin = kelamin;
    }

    public String getJenisPegawai() {
        return jenisPegawai;
    }

    public void setJenisPegawai(String jenisPegawai) {
        this.jenisPegawai = jenisPegawai;
    }

    public String getUsia() {
        return usia;
    }

    /**
     * usia is kept as text rather than a number, so any comparison or arithmetic needs the caller
     * to parse it first, and a value that fails to parse shows up there, not here.
     */
    public void setUsia(String usia) {
        this.usia = usia;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUrlPic() {
        return urlPic;
    }

    public void setUrlPic(String urlPic) {
        this.urlPic = urlPic;
    }

    /**
     * Returns the live map, not a copy, so entries added or removed through the returned reference
     * change this record directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses HashMap.put, so a second call with the same name replaces the earlier value, and a null
     * name or value is stored as well; setting "x" to 1 and then to 2 leaves one entry, "x" mapped
     * to 2.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
