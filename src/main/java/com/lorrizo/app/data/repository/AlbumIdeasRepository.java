/*
 * Supplies a fixed set of six album ideas, each pairing a string resource with a drawable
 * resource, through one shared instance that holds no state.
 */
package com.lorrizo.app.data.repository;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.AlbumIdea;

import java.util.Arrays;
import java.util.List;

public class AlbumIdeasRepository {

    private static final String TAG = AlbumIdeasRepository.class.getSimpleName();
    private static final AlbumIdeasRepository INSTANCE = new AlbumIdeasRepository();

    private AlbumIdeasRepository() {
        // No-op
    }

    public static AlbumIdeasRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Get album ideas
     *
     * @return a list of {@link AlbumIdea}s
     */
    public List<AlbumIdea> getAlbumIdeas() {
        // A new list is built on each call, in the order written. Arrays.asList gives a fixed-size
        // list, so add or remove on it throws UnsupportedOperationException.
        return Arrays.asList(
                new AlbumIdea(R.string.item_album_idea_trek, R.drawable.item_album_idea_trek),
                new AlbumIdea(R.string.item_album_idea_besties, R.drawable.item_album_idea_besties),
                new AlbumIdea(R.string.item_album_idea_skis, R.drawable.item_album_idea_skis),
                new AlbumIdea(R.string.item_album_idea_love_story, R.drawable.item_album_idea_love_story),
                new AlbumIdea(R.string.item_album_idea_party, R.drawable.item_album_idea_party),
                new AlbumIdea(R.string.item_album_idea_spring, R.drawable.item_album_idea_spring)
        );
    }
}
