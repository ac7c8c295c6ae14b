import com.ixvodor.microservices.request.RealTimeReportBean;
import com.ixvodor.microservices.request.bean.WordsFilterRequestBean;
import com.ixvodor.microservices.request.bean.WordsListFilterBean;
import com.ixvodor.microservices.resolver.MicroServiceBuilder;
import com.ixvodor.microservices.resolver.services.EventsPaginatedService;
import com.ixvodor.microservices.response.EventsPaginatedResponse;

/**
 * Example caller of the library: prints, page by page, the events of token 1, series 1 in January
 * 2017 that match one words filter. Usage: PagedReportExample AUTORES|HASHTAGS word[,word...]
 */
public class PagedReportExample {

	public static void main(String[] args) throws Throwable {
		WordsListFilterBean words = new WordsListFilterBean();
		words.setTipo(args[0]);
		words.setPalabra(args[1]);
		WordsFilterRequestBean cloudsurfer = new WordsFilterRequestBean();
		cloudsurfer.setWordList(new WordsListFilterBean[]{words});

		RealTimeReportBean request = new RealTimeReportBean();
		request.setTokenId(1L);
		request.setSerieId(1L);
		// events of subseries 1, and those with no subseries
		request.setSubSeriesDefined(new Long[]{1L});
		request.setTimeFrom(1483228800000L);
		request.setTimeTo(1485907200000L);
		request.setCloudsurfer(cloudsurfer);
		// a scan page holds up to this many events from each shard
		request.setMaxResults(1);
		request.setScrollExpirationDuration(60);

		EventsPaginatedService service = MicroServiceBuilder.buildPagedService(1L, "127.0.0.1");
		int page = 0;
		do {
			EventsPaginatedResponse response = service.buildResponse(request);
			System.out.println("page " + (++page) + ": " + response.getEvents().size() + " events");
			for (String event : response.getEvents()) {
				System.out.println("  " + event);
			}
			request.setScrollId(response.getScrollId());
		} while (request.getScrollId() != null);
		// the library keeps its TransportClient open for reuse, so the example ends the JVM itself
		System.exit(0);
	}

}
