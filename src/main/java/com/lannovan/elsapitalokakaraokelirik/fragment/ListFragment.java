/*
 * Lists the song titles from SongList.songs and opens ArticleActivity for the tapped row, passing
 * its title plus a lyric page name and a player page name. Those names are not read from disk:
 * loadLyrics only counts the entries in the "lyric" assets folder and generates lyricN.html and
 * playerN.html for N from 1 to that count. So row i maps to lyric(i+1).html and player(i+1).html,
 * and a click only finds names while i is below the asset count.
 */
package com.lannovan.elsapitalokakaraokelirik.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannovan.elsapitalokakaraokelirik.ArticleActivity;
import com.lannovan.elsapitalokakaraokelirik.R;
import com.lannovan.elsapitalokakaraokelirik.SongList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment {

    String [] titles=SongList.songs;

    List<String> lyrics = new ArrayList<>();
    List<String> players = new ArrayList<>();
    String [] lyricFiles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        ListView myList = rootView.findViewById(R.id.mylist);
        LyricAdapter adapter = new LyricAdapter(getActivity(),R.layout.item_list,titles);
        myList.setAdapter(adapter);

        // Each onCreateView call appends to the same field lists. After a second view creation
        // with 3 asset files the lists hold 6 entries, but indexes 0 to 2 still give lyric1 to
        // lyric3, so lookups are unchanged.
        loadLyrics();

        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent detail = new Intent(getActivity(),ArticleActivity.class);
                // Tapping position 0 sends titles[0], "player1.html" and "lyric1.html".
                detail.putExtra("title", titles[i]);
                detail.putExtra("player", players.get(i));
                detail.putExtra("lyric", lyrics.get(i));
                Log.d("joni", "player lyric position : "+players.get(i) + "and "+lyrics.get(i) + " real position : "+i);
                startActivity(detail);
            }
        });

        return rootView;
    }

    public void loadLyrics(){

        try {
            // Only the number of entries is used; their file names are ignored.
            lyricFiles = getContext().getAssets().list("lyric");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // one lyric/player page pair per file in the "lyric" assets folder, numbered from 1
        for(int i=1;i<=lyricFiles.length;i++){
            // With 3 files in the folder, lyrics becomes lyric1.html to lyric3.html and players
            // becomes player1.html to player3.html.
            String l = "lyric"+i+".html";
            String p = "player"+i+".html";
            lyrics.add(l);
            players.add(p);
            Log.d("joni","lirik : "+l);
        }
    }


    public class LyricAdapter extends ArrayAdapter<String>{
        Context context;

        public LyricAdapter(Context context, int resource, String[] titles) {
            // super receives the outer titles field rather than the titles parameter, and
            // R.layout.item_list rather than resource; at the one call site both are the same
            // values.
            super(context, R.layout.item_list,ListFragment.this.titles);

            this.context=context;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call, without reusing convertView, and its text comes
            // from titles[position], the same array the adapter was built on.
            View view=layoutInflater.inflate(R.layout.item_list,parent,false);
            TextView name=view.findViewById(R.id.name);
            name.setText(titles[position]);
            return view;
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
