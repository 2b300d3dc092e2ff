/*
 * Drives the Content screen under Robolectric and checks its two ways out: the contentBack button
 * finishes the activity at once, while the system back key must be pressed twice.
 */
package calnetec.language;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Test
	public void backButtonFinishes() {
		Content content = Robolectric.buildActivity(Content.class).setup().get();
		content.findViewById(R.id.contentBack).performClick();
		assertTrue(content.isFinishing());
	}

	@Test
	public void systemBackFinishesOnlyAtTheSecondPress() {
		Content content = Robolectric.buildActivity(Content.class).setup().get();
		content.onBackPressed();
		// One press alone must leave the activity running; only the second press finishes it.
		assertFalse(content.isFinishing());
		content.onBackPressed();
		assertTrue(content.isFinishing());
	}
}
