/*
 * Holds a fixed table of song labels as a single public constant array. It has no methods and no
 * state beyond that array.
 */
package com.lannovan.elsapitalokakaraokelirik;

public class SongList {
    /**
     * 41 entries, each with a song title before " - " and a source name after it, listed in
     * alphabetical order by title.
     */
    public static final String[] songs={
            "Beri Aku Maafmu - Elta Record",
            "Bukan Milik Ku - InsictechMusicland",
            "Capek Pulang - Elsa Pitaloka",
            "Cinta Kita - Mus Tropicana",
            "Cinto Manjadi Mimpi - Elta Record",
            "Cinto Nan Sio-sio - Elsa Pitaloka",
            "Dibuai Luko - Kenji",
            "Galak Baganti Tangih - Elta Record",
            "Galau Hati Ibo - Elta Record",
            "Habihlah Sagalonyo - Elsa Pitaloka",
            "Hati Tamakan Duto - Elsa Pitaloka",
            "Hilang Bisiak Manjo - Kenji",
            "Indak Sasanang Dulu - Kenji",
            "Janji Hanyo Janji - Elta Record",
            "Jarak Pambateh Cinto - Elta Record",
            "Kabek Nyato - Elsa Pitaloka",
            "Kasih Tak Nyata - InsictechMusicland",
            "Kasih Tinggal Kenangan - InsictechMusicland",
            "Kita Sama Sama Cinta - Elta Record",
            "L.D.R - Elta Record",
            "Maafkan - Elsa Pitaloka",
            "Malapeh Cinto KaTangan Urang - Elta Record",
            "Mana Janjimu - InsictechMusicland",
            "Manari Diateh Luko - Elsa Pitaloka",
            "Manih Manih Raso Madu - Elsa Pitaloka",
            "Menanti cinto - ParintangManagement",
            "Mudah Bakato Cinto - MinangMusicVEVO",
            "Nyao Taruhan Kasiah - Kenji",
            "Padiah DiBathin - Elta Record",
            "Prasangka - Thomas Arya Official",
            "Putuih Dalam Bajanji - Elta Record",
            "Rasa Yang Terkunci - InsictechMusicland",
            "Rindu Cinto Jadi Luko - Elsa Pitaloka",
            "Salah Manimbang - Andry Vinostha",
            "Sampan patah pandayuang - ParintangManagement",
            "Sesal Berbalut Rindu - Thomas Arya Official",
            "Tabedo - queenby che",
            "Tacinto Tunangan Urang - Elta Record",
            "Taraok Tapian Baro - Elta Record",
            "Tarumuak Kahilangan Ayah - Elsa Pitaloka",
            "Tingga Kanangan - Elta Record"
    };


}
