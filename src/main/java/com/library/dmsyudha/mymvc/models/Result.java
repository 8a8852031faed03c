/*
 * Carries the same twenty-four text fields as Biodata, with getters and setters, but names several
 * of them with underscores, such as tempat_lahir and url_pic, while noReg, tmtCpns and
 * jenisPegawai stay camelCase. Accessor names repeat the field name exactly, giving pairs like
 * getTempat_lahir and setTempat_lahir. Moving data between the two classes means matching fields
 * by hand, for example tempatLahir to tempat_lahir, because no method here converts one into the
 * other. Values are held as given, with no validation, and an extra-values map is created for each
 * instance.
 */
package com.library.dmsyudha.mymvc.models;

import java.util.HashMap;
import java.util.Map;

public class Result {

    private String noReg;
    private String nip;
    private String tmtCpns;
    private String nama;
    /**
     * Each underscore field from here on matches a camelCase field in Biodata, for example
     * tgl_lahir to tglLahir and url_pic to urlPic.
     */
    private String tempat_lahir;
    private String tgl_lahir;
    private String alamat_lengkap;
    private String perkiraan_pensiun;
    private String kode_unit_kerja;
    private String jabatan;
    private String jabatan_lengkap;
    private String jenis_jabatan;
    private String unit_kerja;
    private String nama_unit_kerja_lengkap;
    private String instansi;
    private String eselon;
    private String golongan;
    private String pangkat;
    private String agama;
    private String kelamin;
    private String jenisPegawai;
    private String usia;
    private String file;
    private String url_pic;
    /**
     * Built with each object, so getAdditionalProperties never returns null; the map is handed to
     * callers directly rather than copied.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getNoReg() {
        return noReg;
    }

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

    public String getTempat_lahir() {
        return tempat_lahir;
    }

    /**
     * Stores the value exactly as passed, null and empty included; like every setter in this class
     * it performs no check, so a badly formed value causes trouble only where it is later read.
     */
    public void setTempat_lahir(String tempat_lahir) {
        this.tempat_lahir = tempat_lahir;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public String getAlamat_lengkap() {
        return alamat_lengkap;
    }

    public void setAlamat_lengkap(String alamat_lengkap) {
        this.alamat_lengkap = alamat_lengkap;
    }

    public String getPerkiraan_pensiun() {
        return perkiraan_pensiun;
    }

    public void setPerkiraan_pensiun(String perkiraan_pensiun) {
        this.perkiraan_pensiun = perkiraan_pensiun;
    }

    public String getKode_unit_kerja() {
        return kode_unit_kerja;
    }

    public void setKode_unit_kerja(String kode_unit_kerja) {
        this.kode_unit_kerja = kode_unit_kerja;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getJabatan_lengkap() {
        return jabatan_lengkap;
    }

    public void setJabatan_lengkap(String jabatan_lengkap) {
        this.jabatan_lengkap = jabatan_lengkap;
    }

    public String getJenis_jabatan() {
        return jenis_jabatan;
    }

    public void setJenis_jabatan(String jenis_jabatan) {
        this.jenis_jabatan = jenis_jabatan;
    }

    public String getUnit_kerja() {
        return unit_kerja;
    }

    public void setUnit_kerja(String unit_kerja) {
        this.unit_kerja = unit_kerja;
    }

    public String getNama_unit_kerja_lengkap() {
        return nama_unit_kerja_lengkap;
    }

    public void setNama_unit_kerja_lengkap(String nama_unit_kerja_lengkap) {
        this.nama_unit_kerja_lengkap = nama_unit_kerja_lengkap;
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

    public void setUsia(String usia) {
        this.usia = usia;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUrl_pic() {
        return url_pic;
    }

    /**
     * url_pic is held as a plain String and not parsed as a URL, so a malformed value is accepted
     * here without error.
     */
    public void setUrl_pic(String url_pic) {
        this.url_pic = url_pic;
    }

    /**
     * Returns the same map instance the object holds, so a caller that adds or clears entries
     * changes this Result.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Delegates to HashMap.put, so a repeated name overwrites the previous value: calling it twice
     * with "a" keeps one entry holding the later value. Null names and values are accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
