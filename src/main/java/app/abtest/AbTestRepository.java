/*
 * Repository that exposes the A/B test service through a public field, which stays null until
 * something assigns it.
 */
package app.abtest;

import com.fenlazo.BaseRepository;

public final class AbTestRepository extends BaseRepository {

    public AbTestApi abTestApi;
}
