/*
 * A bottom sheet that searches Tenor for GIFs, shows them in a three-column staggered grid and
 * passes the chosen URL to a listener. onViewCreated builds the Tenor API, starts a search for the
 * initial query and wires the scroll and text listeners. Every search goes through fetchGifs,
 * whose callback builds the adapter or appends to it. The fields searchQuery, nextPageKey and
 * isLoading are shared by the scroll listener, the text watcher and that callback. A tap on a GIF
 * comes back through onGifSelected, which closes the sheet and forwards the URL.
 */
package app.profile;

import app.adapters.GifAdapter;

import api.TenorApi;
import api.TenorClient;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cdff.mobileapp.Model.TenorResponse;
import cdff.mobileapp.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.listeners.GifSelectListener;

public class GifPickerDialog extends BottomSheetDialogFragment implements GifSelectListener {

    /**
     * Receives the chosen GIF URL. The caller must set it through setGifListener before a GIF can
     * be picked.
     */
    GifSelectListener gifListener;
    private RecyclerView gifList;
    GifAdapter gifAdapter;
    String logTag="TenorDialog";
    TenorApi tenorApi;
    /**
     * nextPageKey holds the "next" value from the last accepted response, and null means the first
     * page. searchQuery is the query the grid currently shows, starting at "smile".
     */
    String nextPageKey = null;
    String searchQuery = "smile";
    EditText searchInput;
    TextView clearButton;
    private boolean isLoading = false;
    Context context;
    androidx.fragment.app.FragmentManager fragmentManager;

    ArrayList gifs;

    public GifPickerDialog(Context contexta,androidx.fragment.app.FragmentManager fragmentManagera) {
        super();
        this.context = contexta;
        this.fragmentManager = fragmentManagera;

        gifs = new ArrayList();
    }

    /**
     * Requests up to 30 results for query, starting at nextPosition. The callback either builds
     * the adapter (isFirstTime, or no adapter yet) or appends to it. A null nextPosition marks a
     * fresh search, so the grid is emptied before the new page is added.
     */
    private void fetchGifs(String query, String nextPosition, Boolean isFirstTime) {
        isLoading = true;

        Call<TenorResponse> call = tenorApi.search(query, "YOUR_TENOR_API_KEY", "YOUR_TENOR_CLIENT_KEY", 30, nextPosition);
        call.enqueue(new Callback<TenorResponse>() {
            @Override
            public void onResponse(Call<TenorResponse> call, Response<TenorResponse> response) {
                // isLoading is reset when a response arrives or the request fails, so scrolling
                // cannot start a second request while one is pending.
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    // Drops responses to older queries. For example, typing "cat" and then "cats"
                    // starts two requests, and only the one whose query still equals searchQuery
                    // is shown.
                    if (!query.equals(searchQuery)) {
                        return;
                    }
                    if (nextPosition == null) {
                        clearAdapter();
                    }
                    // Stored only for accepted responses, so the next scroll-triggered page
                    // continues the query on screen.
                    nextPageKey = response.body().getNext();

                    Log.d("URL in on Respone....", call.request().url().toString());
                    Log.d(logTag, "GIF URL: "+response.body().getResults());

                    if(isFirstTime || gifAdapter == null){
                        gifAdapter = new GifAdapter(getActivity(), gifList, response.body().getResults(),"");
                        gifList.setAdapter(gifAdapter);
                        // The three spans are why the scroll listener must take the largest of the
                        // per-span last positions.
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager( 3,  LinearLayoutManager.VERTICAL );
                        gifList.setLayoutManager(staggeredGridLayoutManager);
                        gifList.setHasFixedSize(false);
                        gifAdapter.setListener(GifPickerDialog.this);
                    }else{
                        updateGifs(response.body().getResults());
                    }

                } else {
                    Log.e(logTag, "Request failed: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TenorResponse> call, Throwable tr) {
                isLoading = false;
                Log.e(logTag, "Network call failed", tr);
            }
        });
    }

    private void clearAdapter() {
        if (gifAdapter != null) {
            gifAdapter.clearItems();
        }
    }
    /**
     * Returns the largest entry. It is used on the last visible position of each span, so [27, 29,
     * 28] gives 29. An empty array gives Integer.MIN_VALUE.
     */
    private int maxOf(int[] gifUrls) {
        int maxval = Integer.MIN_VALUE;
        for (int gifUrl : gifUrls) {
            if (gifUrl>maxval) {
                maxval = gifUrl;
            }
        }

        return maxval;
    }

    private void updateGifs(List gifUrls) {
        gifAdapter.addItems(gifUrls);
    }

    public void setGifListener(GifSelectListener gifListener) {
        this.gifListener=gifListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.sheet_bottom_gif_groid, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGifSelected(String gifUrl) {
        Log.d(logTag, "OnClickTenorListener: "+gifUrl);
        dismiss();
        gifListener.onGifSelected(gifUrl);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Make sure to initialize Tenor API first
        tenorApi = TenorClient.getInstance().create(TenorApi.class);
        // Retrofit runs the callback on the main thread after this method returns, so gifList is
        // assigned on the next line before the callback uses it.
        fetchGifs(searchQuery,nextPageKey,true);
        gifList = view.findViewById(R.id.gif_list);

        gifList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls can trigger paging.
                if(layoutManager!=null && dy>0){
                    int firstVisibleItemPosition = maxOf( layoutManager.findLastVisibleItemPositions( null ) );
                    int totalItemCount = layoutManager.getItemCount();

                    // Fetches the next page once the furthest visible item is the last one. With
                    // 30 items, a furthest position of 29 meets 30 - 1. The isLoading check keeps
                    // this from sending a second request while one is pending.
                    if (firstVisibleItemPosition >= totalItemCount - 1 ) {
                        if (!isLoading) {
                            fetchGifs(searchQuery, nextPageKey,false);
                        }
                    }
                }
            };
        });



        searchInput = (EditText) view.findViewById(R.id.search_input);
        clearButton = (TextView) view.findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start,  int before, int count) {

                Log.d(logTag, "onTextChanged: "+s.toString());

                // Searches only from three characters on, so "ca" is ignored and "cat" searches.
                // The null key makes fetchGifs clear the grid and reuse the adapter.
                if(s.toString().length()>=3){
                    searchQuery = s.toString();
                    nextPageKey = null;
                    fetchGifs(s.toString(),null,false);
                }
            }

            @Override
            public void afterTextChanged( Editable s) {

            }
        });

    }


}
